/*
 * Adds nothing to MainViewInteractor, so its only member is getFragments.
 */
package com.renbevan.gpc.droid.interactor;

public interface MainCategoryInteractor extends MainViewInteractor{
}
