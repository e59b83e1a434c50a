/*
 * Models an unsigned byte multiply of AL by a byte in memory, addressed by a segment register and
 * an offset operand, with the 16-bit product written to AX. Info builds the bare operation, and
 * its shortcut Info_instruction builds it wrapped in an instruction. syntax, image and action all
 * run init first, which zeroes mod and rm before the operand initializes itself. action forms the
 * segment base, multiplies, records the image size, runs the operand and finally sets OF and CF
 * from the high half of the product.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class mul_m8 extends IsaPrimitive {
    
    /**
     * create reads its arguments by the names registered here, seg_ovrd and op1.
     */
    private final static class Info extends IsaPrimitiveInfoAnd {
	Info() {
            super(IsaPrimitiveKind.OP, "mul_m8", mul_m8.class, null);
            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("op1", MOFFS.INFO);
	    addShortcut(new Info_instruction(), new String[] { "#root" });
	}

	@Override
	public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
	    IsaPrimitive op1 = getArgument("op1", args);

	    return new mul_m8(seg_ovrd, op1);
	}
    };
    
    /**
     * This is the variant reached through the "#root" shortcut; its create returns the operation
     * wrapped in an instruction.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd {
	Info_instruction() {
            super(IsaPrimitiveKind.OP, "mul_m8", instruction.class, null);
            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("op1", MOFFS.INFO);
	}

	@Override
	public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
	    IsaPrimitive op1 = getArgument("op1", args);

	    return new instruction(new mul_m8(seg_ovrd, op1));
	}
    };
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    
    public final RSEG16 seg_ovrd;
    public final IsaPrimitive op1;

    public mul_m8(RSEG16 seg_ovrd, IsaPrimitive op1) {
	assert (RSEG16.INFO.isSupported(seg_ovrd));
	assert (MOFFS.INFO.isSupported(op1));
	
	this.seg_ovrd = seg_ovrd;
	this.op1 = op1;
	
	addArgument("seg_ovrd", seg_ovrd);
	addArgument("op1", op1);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        // vars__ contains reference to temporary variables
        TempVars vars__ = (TempVars)tempVars;
        // These are zeroed before op1.init, so any mod or rm value the operand sets takes
        // precedence.
        vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
        vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
        op1.init(vars__);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
    	final TempVars vars__ = (TempVars)tempVars;
    	this.init(vars__);

	    return String.format("mul %s:%s", seg_ovrd.syntax(vars__), op1.syntax(vars__));
    }

    @Override
	public String image(TemporaryVariables tempVars)
	{
	    final TempVars vars__ = (TempVars)tempVars;
	    this.init(vars__);

	    // Fields: seg_ovrd image, fixed bits, mod, the /4 extension 100, rm, then op1.
	    return String.format("001%s11011110110%s100%s%s",
    		seg_ovrd.image(vars__),
    		vars__.mod.access().load().toString(),
    		vars__.rm.access().load().toString(),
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

        // The base is the segment value zero-extended to address width and shifted left by 4; for
        // example, 0x2000 becomes 0x20000.
        vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));

	// Both factors are zero-extended to a word before multiplying, so the whole product fits: AL
	// 0x20 times memory byte 0x10 gives AX 0x0200.
	pe__.AX.access().store(Data.zeroExtend(TypeDefs.WORD, pe__.AL.access().load())
	    .multiply(Data.zeroExtend(TypeDefs.WORD, pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())).load())));

        vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
	// Process operands
        op1.execute(pe__, vars__);
	// AH is the high byte of the product just stored. A nonzero AH, such as 0x02 in the example,
	// sets OF and CF, while 0x0F times 0x10 gives 0x00F0 and clears both.
	if (!pe__.AH.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0))) {
            pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 1));
	    pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 1));
	} else {
            pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
	    pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
	}
        
    }
 
}
