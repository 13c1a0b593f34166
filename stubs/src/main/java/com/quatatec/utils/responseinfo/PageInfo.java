package com.quatatec.utils.responseinfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's shared page type: one page of rows and the total over all pages.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageInfo<T> {

    private long pageNum;

    private long pageSize;

    private long total;

    private List<T> list;
}
