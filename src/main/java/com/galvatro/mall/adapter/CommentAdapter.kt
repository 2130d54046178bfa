/*
 * Declares CommentAdapter with no body, base class or members.
 */
package com.galvatro.mall.adapter

class CommentAdapter
