/*
 * Defines a member-less class with only its default constructor.
 */
package com.brineno.guanhuaiclient.entity

class WorksEntity
