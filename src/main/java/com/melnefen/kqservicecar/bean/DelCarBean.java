package com.melnefen.kqservicecar.bean;

/**
 * 解绑设备 /network/unbindDevice
 */
public class DelCarBean extends BaseBean {
}
