/*
 * Models a store of the low 1, 2 or 4 bytes of rt (size in store_op) as a read-modify-write of one
 * aligned word in word-indexed MEM. action computes the address as mips32_load does, reads the old
 * word and applies the same alignment check. It then builds a lane mask, places rt's shifted bits
 * inside it, keeps the old word's bits outside it, and writes the merged word back to the same
 * index. The mask and the partial values pass through Shared temporaries temp, temp0 to temp3,
 * some of which mips32_load also uses.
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

public final class mips32_store extends Operation {
  private final static class Info extends Operation.InfoAndRule {
    Info() {
      super(
        mips32_store.class,
        "mips32_store",
        (new ArgumentDecls())
        .add("store_op", Type.CARD(3))
        .add("rt", R.INFO)
        .add("offset", Shared.SHORT)
        .add("base", R.INFO));
    }

    public Operation create(Map<String, Primitive> args) {
      final Immediate store_op = getArgument("store_op", args);
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new mips32_store(store_op, rt, offset, base);
    }
  }

  public final static Operation.IInfo INFO = new Info();

  public final Immediate store_op;
  public final R rt;
  public final Immediate offset;
  public final R base;

  public mips32_store(Immediate store_op, R rt, Immediate offset, R base) {
    assert Type.CARD(3).equals(store_op.getType());
    assert R.INFO.isSupported(rt);
    assert Shared.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);

    this.store_op = store_op;
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  public void action() {
    Shared.temp_address.access().store(base.access().load().add(Data.signExtend(Shared.WORD, offset.access().load())));
    // The old word is read first so that bytes outside the stored lane can be kept when the word
    // is written back.
    Shared.temp0.access().store(Shared.MEM.access(Shared.temp_address.access().load().shiftRight(Data.valueOf(Shared.WORD, 2))).load());
    Shared.temp_byte_offset.access().store(Shared.temp_address.access().bitField(1, 0).load().xor(Data.valueOf(Type.CARD(2), 0)));
    // Same alignment rule as the load: store_op 2 at byte position 3 gives remainder 1 and raises
    // an address error.
    Shared.store_address_error.access().store(Data.zeroExtend(Shared.WORD, Shared.temp_byte_offset.access().bitField(1, 0).load()).mod(Data.zeroExtend(Shared.WORD, store_op.access().load())));
    if (Shared.store_address_error.access().load().compareTo(Data.valueOf(Shared.WORD, 0)) > 0) {
      Shared.C0_EPC.access().store(Shared.CIA.access().load());
      Execution.exception("AddressError: mips32_store");
      Execution.trace("type = 0x%x", store_op.access().load().bigIntegerValue(false));
    }
    // Lane shift in bits; byte position 2 gives 16.
    Shared.temp.access().store(Data.valueOf(Shared.WORD, 8).multiply(Data.zeroExtend(Shared.WORD, Shared.temp_byte_offset.access().bitField(1, 0).load())));
    Shared.temp1.access().store(Data.valueOf(Shared.WORD, 4294967295L));
    // Narrows the all-ones mask by 64 minus 8 times store_op, computed in HWORD; store_op 2 gives
    // a shift of 64 - 16 = 48.
    Shared.temp1.access().store(Shared.temp1.access().load().shiftRight(Data.valueOf(Shared.HWORD, 64).subtract(Data.valueOf(Shared.HWORD, 8).multiply(Data.zeroExtend(Shared.HWORD, store_op.access().load())))));
    // Moves the mask up into the lane that the byte position selects.
    Shared.temp1.access().store(Shared.temp1.access().load().shiftLeft(Shared.temp.access().load()));
    // rt's low 32 bits are moved into the same lane and cut down to the mask.
    Shared.temp2.access().store(rt.access().bitField(31, 0).load().shiftLeft(Shared.temp.access().load()));
    Shared.temp2.access().store(Shared.temp2.access().load().and(Shared.temp1.access().load()));
    // The inverted mask picks out the old word's bits outside the lane.
    Shared.temp1.access().store(Shared.temp1.access().load().not());
    Shared.temp1.access().store(Shared.temp1.access().load().and(Shared.temp0.access().load()));
    Shared.temp3.access().store(Shared.temp2.access().load().or(Shared.temp1.access().load()));
    // Writes the merged word back to the same word index it was read from.
    Shared.MEM.access(Shared.temp_address.access().load().shiftRight(Data.valueOf(Shared.WORD, 2))).store(Shared.temp3.access().load());
  }
};
