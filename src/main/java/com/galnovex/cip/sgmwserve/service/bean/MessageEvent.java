package com.galnovex.cip.sgmwserve.service.bean;

/**
 * EventBus消息：msgCode区分消息（2 切换语言，3 选中VIN，4 新增预约，5 预约变更，6 保存接待单，
 * 7 交车，8 待信，9 待料，10 选中预约时间），data为附带的数据
 */
public class MessageEvent {

    private int msgCode;
    private Object data;

    public MessageEvent(int msgCode) {
        this(msgCode, null);
    }

    public MessageEvent(int msgCode, Object data) {
        this.msgCode = msgCode;
        this.data = data;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public Object getData() {
        return data;
    }
}
