package com.veldabex.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.veldabex.entity.ButaneData;

import org.apache.ibatis.annotations.Mapper;

/**
 * <pre>
 * 处理数据表 【VELDABEX_BUTANE_INFO】的Dao层
 * </pre>
 */
@Mapper
public interface ButaneDataMapper extends BaseMapper<ButaneData> {

}
