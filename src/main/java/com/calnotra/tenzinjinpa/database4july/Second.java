package com.calnotra.tenzinjinpa.database4july;

/**
 * MainActivity keeps one of these in a field and calls nothing on it.
 */
public class Second {
}
