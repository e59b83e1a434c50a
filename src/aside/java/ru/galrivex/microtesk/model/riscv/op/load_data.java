/*
 * Reads 32 or 64 bits from memory MEM, indexed by address shifted right by 2, into temp.load_value
 * for load operations such as lr_d and lr_w. There is no syntax or image, only an action. It first
 * runs check_aligned on the same op_type and address, and loads only when that check leaves
 * temp.tmp_bit at a value other than 1.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class load_data extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "load_data", load_data.class, null);

            addArgument("op_type", Type.CARD(4));
            addArgument("address", TypeDefs.XWORD);
        }

        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            Immediate op_type = (Immediate) getArgument("op_type", args);
            Immediate address = (Immediate) getArgument("address", args);
            return new load_data(op_type, address);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate op_type;
    public final Immediate address;

    public load_data(Immediate _op_type, Immediate _address)
    {
        op_type = _op_type;
        address = _address;
        addArgument("op_type", op_type);
        addArgument("address", address);
    }

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables p)
    {
        PE _pe = (PE) pe;
        TempVars temp = (TempVars) p;
        // tmp_bit is cleared before the check so that a 1 left by an earlier operation is not
        // mistaken for this check's result.
        temp.tmp_bit.access().store(Data.valueOf(TypeDefs.BIT, 0));
        new check_aligned(op_type, address).execute(_pe, temp);
        // When tmp_bit is 1, nothing is read and load_value keeps whatever it held before.
        if (!temp.tmp_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        {
            // op_type 8 fills all 64 bits from two neighbouring memory entries. For example,
            // address 0x1000 gives index 0x1000 >> 2 = 0x400, and entries 0x401 and 0x400 are
            // concatenated.
            if (op_type.access().load().equals(Data.valueOf(Type.CARD(4), 8)))
            {
                temp.load_value.access().bitField(63, 0).store(
                    Location.concat(
                        _pe.MEM.access(
                            address.access().load()
                                .shiftRight(Data.valueOf(TypeDefs.XWORD, 2))
                                .add(Data.valueOf(TypeDefs.XWORD, 1))),
                        _pe.MEM.access(
                            address.access().load()
                                .shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))));
            }
            else
            {
                // op_type 4 clears load_value first so that bits 63..32 read as 0, then writes the
                // single entry at address >> 2 into bits 31..0. Any op_type other than 4 or 8
                // loads nothing.
                if (op_type.access().load().equals(Data.valueOf(Type.CARD(4), 4)))
                {
                    temp.load_value.access().store(Data.valueOf(TypeDefs.DWORD, 0));
                    temp.load_value.access().bitField(31, 0).store(
                        _pe.MEM.access(
                            address.access().load()
                                .shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))
                            .load());
                }
            }
        }
    }
}
