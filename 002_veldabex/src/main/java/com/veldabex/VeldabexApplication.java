/*
 * Starts the Spring Boot application and logs a message just before the context is launched;
 * component scanning covers com.veldabex and every package below it.
 */
package com.veldabex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

@ComponentScan(basePackages = "com.veldabex.**")
@SpringBootApplication()
public class VeldabexApplication {

	private static final Logger log = LoggerFactory.getLogger(VeldabexApplication.class);

	public static void main(String[] args) {
		log.info("VeldabexApplication is success!");
		SpringApplication.run(VeldabexApplication.class, args);
	}
}
