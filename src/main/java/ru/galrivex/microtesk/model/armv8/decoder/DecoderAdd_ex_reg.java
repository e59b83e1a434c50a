package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.add_ex_reg;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// add (extended register). Name add_ex_reg

public final class DecoderAdd_ex_reg extends DecoderItem {
    private static DecoderAdd_ex_reg instance = null;

    public static DecoderAdd_ex_reg get() {
        if (null == instance) {
            instance = new DecoderAdd_ex_reg();
        }
        return instance;
    }

    private DecoderAdd_ex_reg() {
        // The mask covers the top 11 bits, exactly the two constants matched in decode (1 and
        // 0101011001). All other fields are free.
        super(32, true, "10001011001000000000000000000000", "11111111111000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        // Restart field reads at the top bit, since this instance is shared across decodes.
        resetPosition();

        // Layout from bit 31: 11 fixed bits, rm, option (3), imm3 (3), rn, rd. 11 + 3 + 3 = 17,
        // which leaves 15 bits for the three registers.
        REG rd = null;
        REG rn = null;
        REG rm = null;
        Immediate option = null;
        Immediate imm3 = null;
        // Constant (unconditional) opcode  "1" : 1
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
        // Constant (unconditional) opcode  "0001011001" : 10
        if (!matchNextOpc(image, BitVector.valueOf("0001011001", 2, 10))) return null;
        // Source general-purpose register type REG
        rm = (REG) readNextPrimitive(image, DecoderREG.get());
        // A null register rejects the image. The option and imm3 fields read next get no range
        // check here, so any value 0 to 7 reaches add_ex_reg.
        if (null == rm) return null;
        // option, 3 bits CARD3 type
        option = readNextImmediate(image, Type.CARD(3));
        // imm3, 3 bits CARD3 type
        imm3 = readNextImmediate(image, Type.CARD(3));
        // source general-purpose register type REG
        rn = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rn) return null;
        // destination general-purpose register type REG
        rd = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        // The constructor order is rd, rn, rm, option, imm3, not the bit order.
        return newResult(new add_ex_reg(rd, rn, rm, option, imm3));
    }
}
