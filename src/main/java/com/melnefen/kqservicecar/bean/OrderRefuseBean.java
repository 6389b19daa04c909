package com.melnefen.kqservicecar.bean;

/**
 * Reply of /mallOrder/refund (refunding a mall order); only its status is read.
 */
public class OrderRefuseBean extends BaseBean {
}
