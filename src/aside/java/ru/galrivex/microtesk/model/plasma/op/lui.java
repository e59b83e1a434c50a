/*
 * Defines the lui operation on register rt and a HWORD immediate. It can be created directly or
 * wrapped in an instruction through "#root", and on execution places the immediate in the upper
 * half of rt. la constructs lui objects directly to set the upper half of an address.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

@SuppressWarnings("serial")
public final class lui extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(lui.class, "lui", new ArgumentDecls().add("rt", R.INFO).add("immediate", Shared.HWORD),
          new Shortcuts().addShortcut(new Info_instruction(), "#root"));
    }

    /**
     * Info returns a bare lui, while the "#root" shortcut returns the same lui wrapped in an
     * instruction.
     */
    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate immediate = getArgument("immediate", args);
      return new lui(rt, immediate);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(instruction.class, "lui", new ArgumentDecls().add("rt", R.INFO).add("immediate", Shared.HWORD));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate immediate = getArgument("immediate", args);
      return new instruction(new lui(rt, immediate));
    }
  }

  public static final IInfo INFO = new Info();

  public final R rt;
  public final Immediate immediate;

  public lui(R rt, Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert Shared.HWORD.equals(immediate.getType());
    this.rt = rt;
    this.immediate = immediate;
  }

  @Override
  public String syntax() {
    // The immediate prints in hexadecimal after a 0x prefix, for example 0x1234.
    return String.format("lui %s, 0x%x", rt.syntax(), immediate.access().load().bigIntegerValue(false));
  }

  @Override
  public String image() {
    return "00000000000000000000000000000000";
  }

  public void action() {
    // Zero-extending to WORD before the shift keeps the result WORD-sized and leaves the low 16
    // bits zero. Immediate 0x1234 becomes 0x00001234, then 0x12340000, the state la expects before
    // its ori.
    rt.access().store(
        Data.zeroExtend(Shared.WORD, immediate.access().load()).shiftLeft(Data.valueOf(Shared.WORD, 16)));
  }
}
