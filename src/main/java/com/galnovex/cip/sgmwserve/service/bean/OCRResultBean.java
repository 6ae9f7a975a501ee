/*
 * Holds a text recognition result as a list of entries, each carrying one String of words; the
 * list and its entries expose only getters.
 */
package com.galnovex.cip.sgmwserve.service.bean;

import java.util.List;

/**
 * 通用文字识别结果：words_result为识别出的每一行文字
 */
public class OCRResultBean {

    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
