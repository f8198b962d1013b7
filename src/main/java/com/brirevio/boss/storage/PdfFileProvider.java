package com.brirevio.boss.storage;

import core.BaseFileProvider;

/**
 * The Class PdfFileProvider.
 */
public class PdfFileProvider extends BaseFileProvider {
}
