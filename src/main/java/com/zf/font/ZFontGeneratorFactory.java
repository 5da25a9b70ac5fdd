package com.zf.font;

/**
 * Registered as "fontGeneratorFactory"; it holds nothing.
 */
public class ZFontGeneratorFactory {
}
