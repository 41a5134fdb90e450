/*
 * Column names of the approvalcnt table; each constant's name() is used verbatim as SQL text.
 */
package com.zendalia.data.cache;

public enum ApprovalCntColumn{
    _id,
    approvalid,
    approvalcnt,
}
