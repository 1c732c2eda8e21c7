/*
 * Registers two beans: a MyBatis-Plus interceptor whose pagination step adapts page queries to
 * PostgreSQL, and a Redis template that stores keys and values as plain strings.
 */
package com.veldabex.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;

@Configuration
public class VeldabexConfig {

    /**
     * 分页插件
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The dialect decides the paging syntax and the count query that fills each page's total.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.POSTGRE_SQL));
        return interceptor;
    }

    /**
     * 键值按字符串存取
     */
    @Bean
    public RedisTemplate<String, String> redisTemplate(RedisConnectionFactory factory) {
        // StringRedisTemplate serializes keys and values as strings; a bean named redisTemplate
        // replaces Spring Boot's default one, so RedisTemplate<String, String> injections receive
        // this.
        return new StringRedisTemplate(factory);
    }
}
