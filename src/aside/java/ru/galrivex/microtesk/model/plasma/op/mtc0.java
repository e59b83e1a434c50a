/*
 * Models an operation that copies general register rt into the C0_R operand rd, the reverse
 * direction of mfc0. Info declares both arguments and attaches a "#root" shortcut through
 * Info_instruction, which wraps a new mtc0 in an instruction. syntax, image and action each call
 * init first, so rd.execute() always runs before rd is encoded or written.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.C0_R;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class mtc0 extends Operation {
  private final static class Info extends Operation.InfoAndRule {
    Info() {
      super(
        mtc0.class,
        "mtc0",
        (new ArgumentDecls())
        .add("rt", R.INFO)
        .add("rd", C0_R.INFO),
        (new Operation.Shortcuts())
        .addShortcut(
          new Info_instruction(),
          "#root"));
    }

    /**
     * Arguments are read by the names declared just above, so the two must stay in agreement.
     */
    public Operation create(Map<String, Primitive> args) {
      final R rt = getArgument("rt", args);
      final C0_R rd = getArgument("rd", args);
      return new mtc0(rt, rd);
    }
  }

  private final static class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
        instruction.class,
        "mtc0",
        (new ArgumentDecls())
        .add("rt", R.INFO)
        .add("rd", C0_R.INFO));
    }

    public Operation create(Map<String, Primitive> args) {
      final R rt = getArgument("rt", args);
      final C0_R rd = getArgument("rd", args);
      return new instruction((Operation)new mtc0(rt, rd));
    }
  }

  public final static Operation.IInfo INFO = new Info();

  public final R rt;
  public final C0_R rd;

  public mtc0(R rt, C0_R rd) {
    assert R.INFO.isSupported(rt);
    assert C0_R.INFO.isSupported(rd);

    this.rt = rt;
    this.rd = rd;
  }

  /**
   * Runs rd's execute step; image takes the number and select fields from Shared.c0_r_number and
   * Shared.c0_r_sel, so it relies on this call.
   */
  public void init() {
    {
      rd.execute();
    }
  }

  public String syntax() {
    init();
    return String.format("mtc0 %s, %s", rt.syntax(), rd.syntax());
  }

  public String image() {
    init();
    // The layout is the same as mfc0 apart from the fixed prefix: 11 bits, two five-wide fields, 8
    // zeros and a three-wide select field, 32 characters when each field is filled exactly.
    return String.format("01000000100%5s%5s00000000%3s", rt.image(), Shared.c0_r_number.access().load().toString(), Shared.c0_r_sel.access().load().toString());
  }

  public void action() {
    init();

    // The write goes through rd's access, so the target register is whichever one rd resolves to.
    rd.access().store(rt.access().load());
  }
};
