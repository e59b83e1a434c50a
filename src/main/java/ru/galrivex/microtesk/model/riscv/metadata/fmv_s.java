/*
 * Describes the "fmv_s" operation as metadata: get() builds, once, a MetaOperation with output rd
 * and input rs, both typed by F.get(). The constructor also creates a nested "instruction" record
 * with that same pair and registers it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmv_s extends MetaOperation
{
    private static fmv_s instance = null; 

    /**
     * Creates the object on the first call; every later call returns the cached one.
     */
    public static fmv_s get()
    {
        if (null == instance)
            instance = new fmv_s(); 

        return instance;
    }
    
    private fmv_s()
    { 
        super(
            "fmv_s",
            "fmv_s",
            false, 
            false,
            false,
            false,
            false,
            false,
            0
        );

        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        // Constructs the nested singleton here, inside the outer constructor.
        addShortcut("#root", instruction_fmv_s.get());
    }

    private static final class instruction_fmv_s extends MetaOperation
    {
        private static instruction_fmv_s instance = null;
        
        public static instruction_fmv_s get()
        {
            if (null == instance)
                instance = new instruction_fmv_s(); 
    
            return instance;
        }
        
        private instruction_fmv_s()
        { 
            // The second label "instruction" and the true third flag distinguish this record from
            // its owner.
            super(
                "fmv_s",
                "instruction",
                true,
                false,
                false,
                false,
                false,
                false,
                0
            );
    
            // Keeps the same names, type and modes as the outer list, rs after rd.
            addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        }
    }

}
