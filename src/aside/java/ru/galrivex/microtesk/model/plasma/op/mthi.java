/*
 * Models an operation that copies general register rs into the shared HI register, with a "#root"
 * shortcut that returns it wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class mthi extends Operation {
  /**
   * Declares the single argument rs of mode R, and create fetches it by that name.
   */
  private final static class Info extends Operation.InfoAndRule {
    Info() {
      super(
        mthi.class,
        "mthi",
        (new ArgumentDecls())
        .add("rs", R.INFO),
        (new Operation.Shortcuts())
        .addShortcut(
          new Info_instruction(),
          "#root"));
    }

    public Operation create(Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      return new mthi(rs);
    }
  }

  /**
   * Shortcut form: it takes the same argument, but create wraps the new mthi in an instruction.
   */
  private final static class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
        instruction.class,
        "mthi",
        (new ArgumentDecls())
        .add("rs", R.INFO));
    }

    public Operation create(Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      return new instruction((Operation)new mthi(rs));
    }
  }

  public final static Operation.IInfo INFO = new Info();

  public final R rs;

  public mthi(R rs) {
    assert R.INFO.isSupported(rs);

    this.rs = rs;
  }

  public String syntax() {
    return String.format("mthi %s", rs.syntax());
  }

  public String image() {
    // 6 zeros, rs's image in a field at least five wide, then 21 fixed bits: 32 characters when
    // rs's image is five wide.
    return String.format("000000%5s000000000000000010001", rs.image());
  }

  public void action() {
    // Overwrites all of HI; LO is left untouched.
    Shared.HI.access().store(rs.access().load());
  }
};
