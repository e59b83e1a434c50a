/*
 * Models exchanging an 8-bit register with a byte in memory that is addressed through a segment
 * register and an offset operand. Info builds the bare operation from three named arguments, and
 * through the "#root" shortcut Info_instruction builds the same operation wrapped in an
 * instruction. init writes zero into the mod and rm temporaries and then initialises src. syntax,
 * image and action each call init first, so image reads mod and rm only after they are set. action
 * computes a base address into the shared base temporary, swaps the two values with three XORs,
 * executes src, and records an image size of 3.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.MOFFS;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
* We do not take LOCK prefix into account.
*/
public final class xchg_r8m8 extends IsaPrimitive
{
    /**
     * Descriptor for the bare operation; the argument names registered here are the keys create
     * looks up, so a rename must be made in both places.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(
                IsaPrimitiveKind.OP,
                "xchg_r8m8",
                xchg_r8m8.class,
                null
                );

            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("dst", R8.INFO);
            addArgument("src", MOFFS.INFO);

            // Registers Info_instruction under "#root", so the same three arguments can also
            // produce the operation already wrapped in an instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        /**
         * Each looked-up argument is cast to its registered mode, so a map entry of another type
         * for seg_ovrd or dst fails with ClassCastException; src is kept as a plain IsaPrimitive.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
            final R8 dst = (R8) getArgument("dst", args);
            final IsaPrimitive src = getArgument("src", args);

            return new xchg_r8m8(seg_ovrd, dst, src);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(
                IsaPrimitiveKind.OP,
                "xchg_r8m8",
                instruction.class,
                null
                );

            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("dst", R8.INFO);
            addArgument("src", MOFFS.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
            final R8 dst = (R8) getArgument("dst", args);
            final IsaPrimitive src = getArgument("src", args);

            // Differs from Info.create only in wrapping the new operation in an instruction.
            return new instruction(new xchg_r8m8(seg_ovrd, dst, src));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final RSEG16 seg_ovrd;
    public final R8 dst;
    public final IsaPrimitive src;

    /**
     * The operands are kept in fields for direct use in the methods below and are also registered
     * by name with the base class.
     */
    public xchg_r8m8(RSEG16 seg_ovrd, R8 dst, IsaPrimitive src)
    {
        this.modifier = Primitive.Modifier.NORMAL;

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
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
        
        ((vars).mod.access()).store(Data.valueOf( (Type.CARD(2)), (0) ));
        ((vars).rm.access()).store(Data.valueOf( (Type.CARD(3)), (0) ));
		
        // src is initialised after the two stores, so the zeros written to mod and rm do not
        // overwrite anything src sets in vars during its own init.
        src.init(vars);
    }

    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        return String.format(
            "xchg %s, %s:%s",
            dst.text(vars), seg_ovrd.text(vars), src.text(vars)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // Resets mod and rm before they are printed, so the image never picks up values left in
        // the shared vars by another primitive.
        init(vars);

        // The image is a string that joins fixed bit literals with the printed operand images and
        // temporaries, in the order seg_ovrd, mod, dst, rm, src.
        return String.format(
            "001%s11010000110%s%s%s%s",
            seg_ovrd.image(vars), (vars).mod.access().load().toString(), dst.image(vars), (vars).rm.access().load().toString(), src.image(vars)
            );
    }

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
	{
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        
        init(vars);
		
        // XOR swap of the register and the memory byte at segment base + offset
        ((vars).base.access()).store((Data.zeroExtend( (TypeDefs.addR), seg_ovrd.access(pe, vars).load())).shiftLeft(Data.valueOf( (TypeDefs.addR), (4) )));
        // Every memory access recomputes its address as base plus the src value; with segment
        // 0x1000 the base is 0x1000 shifted left by 4, which is 0x10000, so offset 0x0020
        // addresses 0x10020.
        dst.access(pe, vars).store(dst.access(pe, vars).load().xor(pe.MEM.access((vars).base.access().load().add(src.access(pe, vars).load())).load()));
        // With dst 0x0F and memory 0x3C, the first step makes dst 0x0F^0x3C = 0x33, and this step
        // makes memory 0x3C^0x33 = 0x0F; the steps only exchange the values in this order.
        pe.MEM.access((vars).base.access().load().add(src.access(pe, vars).load())).store(pe.MEM.access((vars).base.access().load().add(src.access(pe, vars).load())).load().xor(dst.access(pe, vars).load()));
        // Completes the example: dst becomes 0x33^0x0F = 0x3C, the original memory byte.
        dst.access(pe, vars).store(dst.access(pe, vars).load().xor(pe.MEM.access((vars).base.access().load().add(src.access(pe, vars).load())).load()));
	
        // Runs after the swap, so base and every address used above are computed before src
        // executes.
        src.execute(pe, vars);
        (vars).instruction_image_size.access().store( Data.valueOf( TypeDefs.SIZE, 3 ) );
    }

	public void decode(TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars; 
 
	}
}
