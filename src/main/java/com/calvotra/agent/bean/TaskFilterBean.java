package com.calvotra.agent.bean;

/**
 * Task filter. No caller reads any of its fields.
 */
public class TaskFilterBean {

}
