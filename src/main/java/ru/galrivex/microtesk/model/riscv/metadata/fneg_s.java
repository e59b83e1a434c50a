/*
 * Describes the "fneg_s" operation as metadata. get() builds, once, a MetaOperation with output rd
 * and input rs, both typed by F.get(). During construction a nested "instruction" record with the
 * same two arguments is created and registered under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fneg_s extends MetaOperation
{
    private static fneg_s instance = null; 

    /**
     * Creates the object on the first call and returns the same object after that.
     */
    public static fneg_s get()
    {
        if (null == instance)
            instance = new fneg_s(); 

        return instance;
    }
    
    private fneg_s()
    { 
        super(
            "fneg_s",
            "fneg_s",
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
        // Fetching the nested record here builds it inside the outer constructor.
        addShortcut("#root", instruction_fneg_s.get());
    }

    private static final class instruction_fneg_s extends MetaOperation
    {
        private static instruction_fneg_s instance = null;
        
        public static instruction_fneg_s get()
        {
            if (null == instance)
                instance = new instruction_fneg_s(); 
    
            return instance;
        }
        
        private instruction_fneg_s()
        { 
            // The "instruction" label and the true third flag set this record apart from the outer
            // one.
            super(
                "fneg_s",
                "instruction",
                true,
                false,
                false,
                false,
                false,
                false,
                0
            );
    
            // Matches the outer list in names, type, modes and order.
            addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        }
    }

}
