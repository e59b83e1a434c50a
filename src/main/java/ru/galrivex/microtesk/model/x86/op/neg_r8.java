/*
 * Models negation of an 8-bit register in place, handing the arithmetic and flags to
 * neg_proc_byte. Info builds the bare operation, and its "#root" shortcut Info_instruction builds
 * it wrapped in an instruction; init sets no temporaries, so syntax and image depend only on the
 * register. action runs the helper, writes its byte result back to the register and records the
 * image size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class neg_r8 extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "neg_r8", neg_r8.class, null);
            addArgument("op1", R8.INFO);
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            R8 op1 = (R8)getArgument("op1", args);
            return new neg_r8(op1);
        }
    };
    
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "neg_r8", instruction.class, null);
            addArgument("op1", R8.INFO);
        }
    
        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
	    R8 op1 = (R8)getArgument("op1", args);
        
	    return new instruction(new neg_r8(op1));
        }
    };
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final R8 op1;

    /**
     * The R8 check runs only when assertions are enabled.
     */
    public neg_r8(R8 op1)
    {
        assert (R8.INFO.isSupported(op1));

        this.op1 = op1;
        addArgument("op1", op1);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        // vars__ contains reference to temporary variables
        TempVars vars__ = (TempVars)tempVars;
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
    	final TempVars vars__ = (TempVars)tempVars;
    	this.init(vars__);

	    return String.format("neg %s", op1.syntax(vars__));
    }

    @Override
	public String image(TemporaryVariables tempVars)
	{
	    final TempVars vars__ = (TempVars)tempVars;
	    this.init(vars__);

	    // The image is fixed bits followed by the register image; the fixed pattern differs from
	    // the one in neg_r16 by one bit.
	    return String.format("1111011011011%s",
    		op1.image(vars__));
	}

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
    	// pe__ contains reference to processing element
    	final PE pe__ = (PE)procElem;

    	// vars__ contains reference to temporary variables
    	final TempVars vars__ = (TempVars)tempVars;
    	
    	// Initialize temporary variables
    	this.init(vars__);

        // Passes the register value plus a CARD(8) zero as an Immediate to neg_proc_byte, which
        // puts the negated value in tmpb_res and sets the flags; for a register holding 0x05, that
        // is 0xFB with CF 1, SF 1, ZF 0 and AF 1.
        new neg_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe__, vars__);
        // Order matters: the register is overwritten only after neg_proc_byte has read it and
        // computed the flags, and only the low 8 bits of the 9-bit tmpb_res are taken.
        op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
        // Records an image size of 2, the same as neg_r16.
        vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
        
    }
 
}
