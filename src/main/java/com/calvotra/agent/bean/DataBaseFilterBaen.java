package com.calvotra.agent.bean;

/**
 * Reply of the worker filter request; the callers only pass it on and read nothing from it.
 */
public class DataBaseFilterBaen {

}
