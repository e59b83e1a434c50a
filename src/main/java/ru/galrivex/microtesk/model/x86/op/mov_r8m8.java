/*
 * Models a byte load into an 8-bit register from a memory location given by a segment register and
 * an offset operand, covering assembly text, binary image and execution. Info builds the bare
 * operation from named arguments, and its shortcut Info_instruction builds the same operation
 * wrapped in an instruction. syntax, image and action each call init first, which resets the mod
 * and rm temporaries and then lets the offset operand initialize itself. action then computes the
 * segment base, loads the byte and records the image size.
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
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class mov_r8m8 extends IsaPrimitive
{
    /**
     * Describes the three arguments in the order seg_ovrd, dst, src; create looks them up by these
     * same names, so renaming one means changing both places.
     */
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "mov_r8m8", mov_r8m8.class, null);

            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("dst", R8.INFO);
            addArgument("src", MOFFS.INFO);

            // Registers the instruction-wrapping variant under "#root", so the same arguments can
            // also yield a complete instruction.
            addShortcut(
            	new Info_instruction(),
            	new String[] { "#root" });
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
            R8 dst = (R8) getArgument("dst", args);
            IsaPrimitive src = getArgument("src", args);

            return new mov_r8m8(seg_ovrd, dst, src);
        }
    };

    /**
     * Has the same argument set as Info, but create wraps the new operation in an instruction
     * instead of returning it bare.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "mov_r8m8", instruction.class, null);

            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("dst", R8.INFO);
            addArgument("src", MOFFS.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
            R8 dst = (R8) getArgument("dst", args);
            IsaPrimitive src = getArgument("src", args);

            return new instruction(new mov_r8m8(seg_ovrd, dst, src));
        }
    };

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final RSEG16 seg_ovrd;
    public final R8 dst;
    public final IsaPrimitive src;

    /**
     * The assertions check each argument against the mode it was declared with; with assertions
     * disabled, an unsupported argument is stored without any check.
     */
    public mov_r8m8(RSEG16 seg_ovrd, R8 dst, IsaPrimitive src)
    {
        assert (RSEG16.INFO.isSupported(seg_ovrd));
        assert (R8.INFO.isSupported(dst));
        assert (MOFFS.INFO.isSupported(src));

        this.seg_ovrd = seg_ovrd;
        this.dst = dst;
        this.src = src;

        addArgument("seg_ovrd", seg_ovrd);
        addArgument("dst", dst);
        addArgument("src", src);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        TempVars vars__ = (TempVars)tempVars;

        // Zeros are stored before src.init runs, so any value the offset operand stores into mod
        // or rm replaces them.
        vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
        vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));

        src.init(vars__);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
    	final TempVars vars__ = (TempVars)tempVars;
    	this.init(vars__);

	    return String.format("mov %s, %s:%s",
	        dst.syntax(vars__),
	        seg_ovrd.syntax(vars__),
	        src.syntax(vars__));
	}

	@Override
	public String image(TemporaryVariables tempVars)
	{
	    final TempVars vars__ = (TempVars)tempVars;
	    this.init(vars__);

	    // Places the segment, mod, dst, rm and src images between fixed bits in that order; mod
	    // and rm are read after init, so they hold whatever init left there.
	    return String.format("001%s11010001010%s%s%s%s",
            seg_ovrd.image(vars__),
            vars__.mod.access().load().toString(),
            dst.image(vars__),
            vars__.rm.access().load().toString(),
            src.image(vars__));
	}

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
    	final PE pe__ = (PE)procElem;
    	final TempVars vars__ = (TempVars)tempVars;
    	this.init(vars__);

        // Segment base: segment register value shifted left by 4
        vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
        // Adds the offset to the base and stores the byte read there into dst; for example,
        // segment value 0x1234 gives base 0x12340, and offset 0x0010 then reads address 0x12350.
        dst.access(pe__, vars__).store(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())).load());

        // src.execute runs only after the memory read has already used the value of src.
        src.execute(pe__, vars__);
        vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
    }
}
