/*
 * Models the JNB conditional near jump: if CF is 0, action adds the sign-extended rel byte to IP,
 * and in every case it then adds 2 to instr_size. Operations are built from a map keyed by "rel",
 * either directly or wrapped in x86 through the shortcut that Info registers under "#root". syntax
 * and image print rel for assembly and for encoding.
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

public final class JNB extends Operation {
  public static final IInfo INFO = new Info();
  public final Immediate rel;

  private static final class Info extends InfoAndRule {
    Info() {
      super(
          JNB.class,
          "JNB",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE),
          new Shortcuts().addShortcut(new Info_x86(), "#root")
          );
    }
    @Override
    public Operation create(Map<String, Primitive> args) {
      // The constructor asserts that the rel fetched here is SBYTE-typed, and this is checked only
      // when assertions are enabled.
      final Immediate rel = getArgument("rel", args);
      return new JNB(rel);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
          x86.class,
          "JNB",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE)
          );
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNB(rel));
    }
  }

  public JNB(Immediate rel) {
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;

    // JNB          Jump near if not below (CF=0)
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // For example, a rel of 10 with IP 0x0100 gives IP 0x010A; a negative rel subtracts from IP
      // because of the sign extension.
      pe.IP.access().store(pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));
    }
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  @Override
  public String syntax(PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
        "JNB <label>%d",
        rel.access(pe).load().bigIntegerValue()
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    // The first eight characters are the fixed opcode bits, and rel's Data string follows them.
    return String.format("01110011%s", rel.access(pe).load().toString());
  }
}
