/*
 * Models the JNC conditional near jump, taken when CF is 0: action adds the sign-extended rel byte
 * to IP, then adds 2 to instr_size on every execution. Its condition and opcode bits are the same
 * as the JNB model's, so both give the same state changes and images. Construction goes through
 * Info for a bare JNC, or through the "#root" shortcut Info_x86 for one wrapped in x86.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNC extends Operation {
  public static final IInfo INFO = new Info();
  public final Immediate rel;

  private static final class Info extends InfoAndRule {
    Info() {
      super(
          JNC.class,
          "JNC",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE),
          new Shortcuts().addShortcut(new Info_x86(), "#root")
          );
    }
    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      return new JNC(rel);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
          x86.class,
          "JNC",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE)
          );
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      // The JNC built here is the same as the one from Info.create; only the enclosing x86
      // differs.
      return new x86(new JNC(rel));
    }
  }

  public JNC(Immediate rel) {
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;

    // JNC          Jump near if CF=0
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // With the sign extension to WORD, a rel of -3 subtracts 3 from IP, while a rel of 3 adds 3.
      pe.IP.access().store(pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));
    }
    // This is counted after the branch, so the 2 is added whether or not IP moved.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  @Override
  public String syntax(PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
        "JNC <label>%d",
        rel.access(pe).load().bigIntegerValue()
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    return String.format("01110011%s", rel.access(pe).load().toString());
  }
}
