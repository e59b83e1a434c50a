/*
 * Models exchanging two 8-bit registers. Info builds the bare operation from the dst and src
 * arguments, and through the "#root" shortcut Info_instruction builds it wrapped in an
 * instruction. init is empty, but syntax, image and action call it first, as in the other
 * operations. action reads both registers before it writes either, stores each value into the
 * other register, and records an image size of 2.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
* We do not take LOCK prefix into account.
*/
public final class xchg_r8r8 extends IsaPrimitive
{
    /**
     * The argument names added here are the keys create reads back, so renaming one means changing
     * both.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(
                IsaPrimitiveKind.OP,
                "xchg_r8r8",
                xchg_r8r8.class,
                null
                );

            addArgument("dst", R8.INFO);
            addArgument("src", R8.INFO);

            // Lets the same dst and src arguments build the operation already wrapped in an
            // instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        /**
         * Both arguments are cast to R8, so a map entry of another primitive type fails with
         * ClassCastException.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R8 dst = (R8) getArgument("dst", args);
            final R8 src = (R8) getArgument("src", args);

            return new xchg_r8r8(dst, src);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(
                IsaPrimitiveKind.OP,
                "xchg_r8r8",
                instruction.class,
                null
                );

            addArgument("dst", R8.INFO);
            addArgument("src", R8.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R8 dst = (R8) getArgument("dst", args);
            final R8 src = (R8) getArgument("src", args);

            // Same as Info.create except for the instruction wrapper.
            return new instruction(new xchg_r8r8(dst, src));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R8 dst;
    public final R8 src;

    /**
     * The fields give the methods direct access to the operands, and addArgument also registers
     * them by name with the base class.
     */
    public xchg_r8r8(R8 dst, R8 src)
    {
        this.modifier = Primitive.Modifier.NORMAL;

        this.dst = dst;
        this.src = src;

        addArgument("dst", dst);
        addArgument("src", src);
    }

    /**
     * Nothing to set up: unlike the memory form, this image contains no mod or rm temporaries that
     * need resetting.
     */
    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
        
    }

    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        return String.format(
            "xchg %s, %s",
            dst.text(vars), src.text(vars)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // A fixed bit literal followed by the images of dst and src, dst first, which is the same
        // order the text form uses.
        return String.format(
            "1000011011%s%s",
            dst.image(vars), src.image(vars)
            );
    }

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
	{
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        
        // With the empty init this call changes nothing, but it keeps setup in the same place if
        // init ever gains work.
        init(vars);
		
        // Swap of the two registers
        final Data dstValue = dst.access(pe, vars).load();
        // Both values are read before either store, so the order of the stores does not matter.
        // For example, dst 0x0F and src 0x3C become dst 0x3C and src 0x0F.
        final Data srcValue = src.access(pe, vars).load();
        dst.access(pe, vars).store(srcValue);
        // If dst and src are the same register, both stores write back its original value, so the
        // register is left unchanged.
        src.access(pe, vars).store(dstValue);
	
        (vars).instruction_image_size.access().store( Data.valueOf( TypeDefs.SIZE, 2 ) );
    }

	public void decode(TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars; 
 
	}
}
