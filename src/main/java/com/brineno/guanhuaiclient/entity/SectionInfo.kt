/*
 * Defines a class with no fields, methods or supertype.
 */
package com.brineno.guanhuaiclient.entity

class SectionInfo
