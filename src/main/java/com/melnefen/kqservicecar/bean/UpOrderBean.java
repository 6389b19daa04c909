/*
 * Empty subclass, so only BaseBean fields describe this reply.
 */
package com.melnefen.kqservicecar.bean;

public class UpOrderBean extends BaseBean{
}
