/*
 * Spring configuration whose beans form one chain. dataSource builds connections from the jdbc.*
 * properties. dataSourceInitializer runs schema.sql on that source when the context starts.
 * sqlSessionFactory gives the same source to MyBatis, so the scanned mapper interfaces run their
 * statements against the tables schema.sql created.
 */
package com.mitetia.ftcsp.user;

import javax.sql.DataSource;

import org.apache.ibatis.session.Configuration;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The start of the user service: the data source of jdbc.properties (a system property of the same
 * name wins), schema.sql run on it, the mappers of both dao packages, and the history aspect.
 */
@org.springframework.context.annotation.Configuration
@EnableAspectJAutoProxy
@ComponentScan("com.mitetia.ftcsp")
@MapperScan({"com.mitetia.ftcsp.user.auto.dao", "com.mitetia.ftcsp.user.manual.dao"})
@PropertySource("classpath:jdbc.properties")
public class UserConfig {

    @Bean
    public DataSource dataSource(Environment env) {
        // DriverManagerDataSource opens a new connection on every request and keeps no pool.
        return new DriverManagerDataSource(env.getProperty("jdbc.url"), env.getProperty("jdbc.username"),
                env.getProperty("jdbc.password"));
    }

    @Bean
    public DataSourceInitializer dataSourceInitializer(DataSource dataSource) {
        DataSourceInitializer initializer = new DataSourceInitializer();
        initializer.setDataSource(dataSource);
        // ResourceDatabasePopulator runs the script's statements in order and by default stops at
        // the first failing one, which stops the context from starting.
        initializer.setDatabasePopulator(new ResourceDatabasePopulator(new ClassPathResource("schema.sql")));
        return initializer;
    }

    // This is a factory bean, so Spring injects the SqlSessionFactory it builds wherever one is
    // needed, including into the scanned mappers.
    @Bean
    public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) {
        Configuration configuration = new Configuration();
        // Maps snake_case columns such as user_id onto camelCase properties such as userId, so the
        // Lombok models bind without result maps.
        configuration.setMapUnderscoreToCamelCase(true);
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setConfiguration(configuration);
        return factory;
    }
}
