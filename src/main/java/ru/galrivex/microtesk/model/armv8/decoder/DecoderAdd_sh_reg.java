package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.add_sh_reg;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// add (shifted register). Name add_sh_reg

public final class DecoderAdd_sh_reg extends DecoderItem {
    private static DecoderAdd_sh_reg instance = null;

    public static DecoderAdd_sh_reg get() {
        if (null == instance) {
            instance = new DecoderAdd_sh_reg();
        }
        return instance;
    }

    private DecoderAdd_sh_reg() {
        // The mask fixes the top 8 bits (10001011) and bit 21 (0). These match the three constants
        // read in decode. shift and imm6 stay free.
        super(32, true, "10001011000000000000000000000000", "11111111001000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        // Restart field reads at the top bit, since this instance is shared across decodes.
        resetPosition();

        // Layout from bit 31: 8 fixed bits, shift (2), bit 21, rm, imm6 (6), rn, rd. 32 - 17 = 15
        // bits are left for the three registers.
        REG rd = null;
        REG rn = null;
        REG rm = null;
        Immediate shift = null;
        Immediate imm6 = null;
        // Constant (unconditional) opcode  "1" : 1
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
        // Constant (unconditional) opcode  "0001011" : 7
        if (!matchNextOpc(image, BitVector.valueOf("0001011", 2, 7))) return null;
        // shift type CARD 2
        shift = readNextImmediate(image, Type.CARD(2));
        // Constant (unconditional) opcode  "0" : 1
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        // source general-purpose register type REG
        rm = (REG) readNextPrimitive(image, DecoderREG.get());
        // A null register rejects the whole image, and no partial result is built.
        if (null == rm) return null;
        // immediate type CARD6
        imm6 = readNextImmediate(image, Type.CARD(6));
        // source general-purpose register type REG
        rn = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rn) return null;
        // destination general-purpose register type REG
        rd = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        // The constructor order is rd, rn, rm, shift, imm6, while the bits run rm, rn, rd.
        return newResult(new add_sh_reg(rd, rn, rm, shift, imm6));
    }
}
