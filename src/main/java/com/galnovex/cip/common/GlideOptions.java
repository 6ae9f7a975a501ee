package com.galnovex.cip.common;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests保存的默认请求选项类型；选项全部沿用RequestOptions
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

}
