/*
 * Models a load of a byte, halfword or word into rt, with the size in bytes chosen by load_op and
 * sign or zero extension chosen by signed_op. action adds the sign-extended offset to base and
 * reads the whole aligned word from word-indexed MEM. It raises an address error when the byte
 * position within that word is not a multiple of the size, then shifts the wanted bytes down and
 * extends them to WORD. Intermediate values pass through Shared temporaries, and mips32_store also
 * writes temp, temp0 and temp_byte_offset.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class mips32_load extends Operation {
  private final static class Info extends Operation.InfoAndRule {
    Info() {
      super(
        mips32_load.class,
        "mips32_load",
        (new ArgumentDecls())
        .add("load_op", Type.CARD(3))
        .add("signed_op", Shared.BYTE)
        .add("rt", R.INFO)
        .add("load_offset", Shared.SHORT)
        .add("load_base", R.INFO));
    }

    public Operation create(Map<String, Primitive> args) {
      final Immediate load_op = getArgument("load_op", args);
      final Immediate signed_op = getArgument("signed_op", args);
      final R rt = getArgument("rt", args);
      final Immediate load_offset = getArgument("load_offset", args);
      final R load_base = getArgument("load_base", args);
      return new mips32_load(load_op, signed_op, rt, load_offset, load_base);
    }
  }

  public final static Operation.IInfo INFO = new Info();

  /**
   * A 3-bit count of bytes; only 1, 2 and 4 reach a store into rt, and any other value ends in the
   * error exception.
   */
  public final Immediate load_op;
  /**
   * Compared with 1: that value selects sign extension, and every other value takes the
   * zero-extending branch.
   */
  public final Immediate signed_op;
  public final R rt;
  public final Immediate load_offset;
  public final R load_base;

  public mips32_load(Immediate load_op, Immediate signed_op, R rt, Immediate load_offset, R load_base) {
    assert Type.CARD(3).equals(load_op.getType());
    assert Shared.BYTE.equals(signed_op.getType());
    assert R.INFO.isSupported(rt);
    assert Shared.SHORT.equals(load_offset.getType());
    assert R.INFO.isSupported(load_base);

    this.load_op = load_op;
    this.signed_op = signed_op;
    this.rt = rt;
    this.load_offset = load_offset;
    this.load_base = load_base;
  }

  public void action() {
    // The 16-bit offset is sign-extended to WORD before the add, so an offset of 0xFFFC subtracts
    // 4 from the base.
    Shared.temp_address_load.access().store(load_base.access().load().add(Data.signExtend(Shared.WORD, load_offset.access().load())));
    Execution.trace("temp_address_load = 0x%x", Shared.temp_address_load.access().load().bigIntegerValue(false));
    Execution.trace("temp_address_load = 0x%x", (Shared.temp_address_load.access().load().shiftRight(Data.valueOf(Shared.WORD, 2))).bigIntegerValue(false));
    // MEM is indexed by word, so the byte address is shifted right by 2; address 0x1006 reads word
    // 0x401, and its low two bits are handled below.
    Shared.load_temp32.access().store(Shared.MEM.access(Shared.temp_address_load.access().load().shiftRight(Data.valueOf(Shared.WORD, 2))).load());
    Execution.trace("MEM = 0x%x", Shared.load_temp32.access().load().bigIntegerValue(false));
    // xor with 0 leaves the two low address bits unchanged, giving a byte position of 0 to 3
    // within the word.
    Shared.temp_byte_offset.access().store(Shared.temp_address_load.access().bitField(1, 0).load().xor(Data.valueOf(Type.CARD(2), 0)));
    // The remainder of position by size is nonzero exactly when the access is misaligned: position
    // 2 with load_op 4 gives 2, an error, position 2 with load_op 2 gives 0, and byte loads always
    // give 0.
    Shared.load_address_error.access().store(Data.zeroExtend(Shared.WORD, Shared.temp_byte_offset.access().bitField(1, 0).load()).mod(Data.zeroExtend(Shared.WORD, load_op.access().load())));
    if (Shared.load_address_error.access().load().compareTo(Data.valueOf(Shared.WORD, 0)) > 0) {
      // The current instruction address is saved into C0_EPC before the exception is signalled.
      Shared.C0_EPC.access().store(Shared.CIA.access().load());
      Execution.exception("AddressError: mips32_load");
      Execution.trace("type = 0x%x", load_op.access().load().bigIntegerValue(false));
    }
    // The shift in bits is 8 times the byte position, so position 2 gives 16 and temp0 then holds
    // bits 31..16 of the word in its low half.
    Shared.temp.access().store(Data.valueOf(Shared.WORD, 8).multiply(Data.zeroExtend(Shared.WORD, Shared.temp_byte_offset.access().bitField(1, 0).load())));
    Shared.temp0.access().store(Shared.load_temp32.access().load().shiftRight(Shared.temp.access().load()));
    if (signed_op.access().load().equals(Data.valueOf(Shared.BYTE, 1))) {
      if (load_op.access().load().equals(Data.valueOf(Type.CARD(3), 4))) {
        // The word is stored unshifted, which matches the only position, 0, that passes the size-4
        // alignment check.
        rt.access().store(Shared.load_temp32.access().load());
      } else {
        if (load_op.access().load().equals(Data.valueOf(Type.CARD(3), 2))) {
          rt.access().store(Data.signExtend(Shared.WORD, Shared.temp0.access().bitField(15, 0).load()));
        } else {
          if (load_op.access().load().equals(Data.valueOf(Type.CARD(3), 1))) {
            rt.access().store(Data.signExtend(Shared.WORD, Shared.temp0.access().bitField(7, 0).load()));
          } else {
            Execution.exception("mips32_load signed: error");
          }
        }
      }
    } else {
      if (load_op.access().load().equals(Data.valueOf(Type.CARD(3), 4))) {
        rt.access().store(Shared.load_temp32.access().load());
      } else {
        if (load_op.access().load().equals(Data.valueOf(Type.CARD(3), 2))) {
          // Unsigned path: same lane selection as above, but the halfword and byte are
          // zero-extended instead.
          rt.access().store(Data.zeroExtend(Shared.WORD, Shared.temp0.access().bitField(15, 0).load()));
        } else {
          if (load_op.access().load().equals(Data.valueOf(Type.CARD(3), 1))) {
            rt.access().store(Data.zeroExtend(Shared.WORD, Shared.temp0.access().bitField(7, 0).load()));
          } else {
            Execution.exception("mips32_load unsigned: error");
          }
        }
      }
    }
  }
};
