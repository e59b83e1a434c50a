/*
 * Models an unsigned divide of the 32-bit value built from DX and AX by a 16-bit register. Info
 * builds the operation from an argument map and adds Info_instruction as a shortcut that wraps it
 * in an instruction. init is empty, so the init calls in syntax, image and action change nothing.
 * action assembles the dividend in one temporary and the quotient in another, records an image
 * size of 2, and updates DX and AX only when the quotient fits in a word.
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
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class div_r16 extends IsaPrimitive
{
    @SuppressWarnings("serial")
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP,
                "div_r16",
                div_r16.class,
                null);

            addArgument("op1", R16.INFO);

            // Both Info classes declare op1 with the same register mode, so one argument map can
            // build either form.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R16 op1 = (R16) getArgument("op1", args);

            return new div_r16(op1);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP,
                "div_r16",
                instruction.class,
                null);

            addArgument("op1", R16.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R16 op1 = (R16) getArgument("op1", args);

            return new instruction(new div_r16(op1));
        }
    }

    /**
     * The register mode supplies the divisor. It is zero-extended to 32 bits before the divide and
     * the remainder.
     */
    public final R16 op1;
    public div_r16(
        R16 op1)
    {
        modifier = Primitive.Modifier.NORMAL;

        this.op1 = op1;

        addArgument("op1", op1);    }

    @Override
    public void init(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

                    }

    public String syntax(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

                    init(tmp);
            
            return String.format("div %s", op1.text(tmp));
    }

    @Override
    public String image(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

                    init(tmp);
            
            // The encoding is a fixed bit string followed by the register's image. No mod or rm
            // temporaries are involved, unlike the memory forms.
            return String.format("1111011111110%s", op1.image(tmp));
    }

    public void action(
        ProcessingElement processingElement,
        TemporaryVariables temporaries)
    {
        final PE pe = (PE) processingElement;
        final TempVars tmp = (TempVars) temporaries;

                    init(tmp);
            

            // AX fills bits 15..0 and DX fills bits 31..16. For example, DX 0x0002 and AX 0x0003
            // give 0x00020003.
            tmp.tmpdw_op1.access().bitField(15, 0).store(pe.AX.access().load());
tmp.tmpdw_op1.access().bitField(31, 16).store(pe.DX.access().load());
// The quotient is kept as 32 bits so the word-range check can reject results above 65535. 65536
// divided by 2 gives 32768 and is written, while 65536 divided by 1 leaves AX and DX unchanged.
// The remainder is taken later from tmpdw_op1, the original dividend, and stored before AX is
// overwritten.
tmp.tmpdw_op2.access().store((tmp.tmpdw_op1.access().load()).divide(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe, tmp).load())));
// The size is recorded whether or not the check below writes the results. This operation makes no
// execute call on its operand.
tmp.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
// Results are written only when the quotient fits in a word
if (((tmp.tmpdw_op2.access().load()).compareTo(Data.valueOf(TypeDefs.DWORD, 65535))) <= 0) { pe.DX.access().store(Data.cast(TypeDefs.WORD, ((tmp.tmpdw_op1.access().load()).mod(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe, tmp).load()))).bitField(15, 0))); pe.AX.access().store(Data.cast(TypeDefs.WORD, (tmp.tmpdw_op2.access().load()).bitField(15, 0))); }        }

    /**
     * decode does no work beyond casting the temporaries.
     */
    public void decode(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

            }
}
