/*
 * Delegates form storage to the forms DAO, saving a list and fetching one form by id.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.forms.FormEntity;
import com.obtebex.cuae.db.creditunion.forms.FormsDao;

import java.util.List;

public class FormProcessor {
    private final FormsDao formsDao;

    public FormProcessor(FormsDao formsDao) {
        this.formsDao = formsDao;
    }

    /**
     * Calls updateForms and returns its long result unchanged.
     */
    public long insertForm(List<FormEntity> forms) {
        return formsDao.updateForms(forms);
    }

    public FormEntity getForm(Integer formId) {
        return formsDao.getForm(formId);
    }
}
