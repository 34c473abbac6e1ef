package com.calvotra.agent.bean;

/**
 * Sign-up record filter. No caller reads any of its fields.
 */
public class RecordFilterBean {

}
