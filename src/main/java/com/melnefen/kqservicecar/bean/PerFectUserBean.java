package com.melnefen.kqservicecar.bean;

public class PerFectUserBean extends BaseBean {
}
