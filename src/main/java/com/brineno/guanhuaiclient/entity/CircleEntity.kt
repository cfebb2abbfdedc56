/*
 * Declares a member-less class with no properties or functions.
 */
package com.brineno.guanhuaiclient.entity

class CircleEntity
