/*
 * Groups dictionary category codes in nested interfaces, one string constant per category.
 */
package com.mitetia.ftcsp.user.constant;

/**
 * @Description: 字典分类
 */
public interface DictConst {
    interface OrderChannel {
        String ORDER_CHANNEL = "order_channel";
    }

    /**
     * 渠道消息类型
     */
    interface ChannelMsgType {
        String CHANNEL_MSG_TYPE = "CHANNEL_MSG_TYPE";
    }
}
