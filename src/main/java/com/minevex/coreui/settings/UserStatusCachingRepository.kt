/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.minevex.coreui.settings

interface UserStatusCachingRepository
