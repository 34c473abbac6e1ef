/*
 * Empty public class with no fields or methods of its own.
 */
package com.calvotra.agent.bean;

public class BitBean {


}
