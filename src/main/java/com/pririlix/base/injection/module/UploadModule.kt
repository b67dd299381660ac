/*
 * Binds the UploadService interface to UploadServiceImpl. Dagger builds the implementation itself,
 * through its @Inject constructor, and passes it in.
 */
package com.pririlix.base.injection.module

import com.pririlix.base.service.UploadService
import com.pririlix.base.service.impl.UploadServiceImpl

import dagger.Module
import dagger.Provides

@Module
class UploadModule {
    /**
     * Lets presenters inject the UploadService interface while UploadServiceImpl is supplied.
     */
    @Provides
    fun provideUploadService(uploadService: UploadServiceImpl): UploadService {
        return uploadService
    }
}
