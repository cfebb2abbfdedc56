/*
 * Declares a class with no members and no declared supertype.
 */
package com.brineno.guanhuaiclient.entity

class AdvEjectResp
