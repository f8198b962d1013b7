/*
 * Adds nothing to androidx FileProvider; all its behavior is inherited unchanged.
 */
package com.calnevia.indosat.care.common;

import androidx.core.content.FileProvider;

public class NewFileProvider extends FileProvider {

}
