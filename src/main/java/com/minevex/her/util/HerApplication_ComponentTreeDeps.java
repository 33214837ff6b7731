/*
 * Empty marker class with no members, so it adds nothing at run time.
 */
package com.minevex.her.util;

public final class HerApplication_ComponentTreeDeps {
}
