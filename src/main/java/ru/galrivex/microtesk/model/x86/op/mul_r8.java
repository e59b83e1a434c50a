/*
 * Models an unsigned multiply of AL by an 8-bit register, writing the 16-bit product to AX and
 * setting OF and CF when the high byte is nonzero. Info builds the bare operation, and its "#root"
 * shortcut Info_instruction builds it wrapped in an instruction. init sets no temporaries, so
 * syntax and image depend only on the register operand.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class mul_r8 extends IsaPrimitive {
    
    private final static class Info extends IsaPrimitiveInfoAnd {
	Info() {
            super(IsaPrimitiveKind.OP, "mul_r8", mul_r8.class, null);
            addArgument("op1", R8.INFO);
	    addShortcut(new Info_instruction(), new String[] { "#root" });
	}

	@Override
	public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    R8 op1 = (R8)getArgument("op1", args);

	    return new mul_r8(op1);
	}
    };
    
    private final static class Info_instruction extends IsaPrimitiveInfoAnd {
	Info_instruction() {
            super(IsaPrimitiveKind.OP, "mul_r8", instruction.class, null);
            addArgument("op1", R8.INFO);
	}

	@Override
	public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    R8 op1 = (R8)getArgument("op1", args);

	    return new instruction(new mul_r8(op1));
	}
    };
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    
    public final R8 op1;

    /**
     * The assertion checks op1 against R8.INFO only when assertions are enabled.
     */
    public mul_r8(R8 op1) {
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

	    return String.format("mul %s", op1.syntax(vars__));
    }

    @Override
	public String image(TemporaryVariables tempVars)
	{
	    final TempVars vars__ = (TempVars)tempVars;
	    this.init(vars__);

	    // The image is fixed bits followed by the register's image, with no mod or rm temporaries
	    // involved.
	    return String.format("1111011011100%s",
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

        // Zero-extending both bytes to a word keeps the whole product: AL 0xFF times 0xFF gives AX
        // 0xFE01.
        pe__.AX.access().store(Data.zeroExtend(TypeDefs.WORD, pe__.AL.access().load())
            .multiply(Data.zeroExtend(TypeDefs.WORD, op1.access(pe__, vars__).load())));

        // Records an image size of 2, against 3 in mul_m8.
        vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
	// AH is read after AX is written, so it is the product's high byte. 0xFE in the example sets
	// OF and CF, and a zero high byte clears both.
	if (!pe__.AH.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0))) {
            pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 1));
	    pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 1));
	} else {
            pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
	    pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
	}
        
    }
}
