package com.dorvafen.hourimeche.golivraison.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Annotation Scope called AppScope
 */
@Scope //New annotation scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {

}
