package com.project.memoryerrorthree;

class RestoreTask implements Runnable {
    RestoreTask(RestoreService rs) {
        this.service=rs;
    }

    //Runs the restore and reports the result on the service's handler
    @Override
    public void run() {

        // Catching Throwable sends errors such as OutOfMemoryError down the error path too; error
        // is set before posting so the posted runnable can read it.
        try {
            //Our utility class does all the work for us
            ZipRestoreTask zr=new ZipRestoreTask(service);

            //Extract archive will restore all data
            zr.extractArchive();

            //If no exception occurs then signal success on the result handler
            service.handler.post(new RestoreSuccessRunnable(service));

        } catch (Throwable t) {
            //set the exception
            service.error=t;

            //If an exception occurred then signal error on the result handler
            service.handler.post(new RestoreErrorRunnable(service));
        }

    }

final RestoreService service;
}
