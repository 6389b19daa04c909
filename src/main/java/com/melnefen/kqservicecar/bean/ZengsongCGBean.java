package com.melnefen.kqservicecar.bean;

/**
 * @类说明: 赠送成功
 *========
 */
public class ZengsongCGBean extends BaseBean{


}
