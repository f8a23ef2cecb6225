package annotations;

/** Marks a static helper that stands for a member of another class (R8 moved it out of that class). */
public @interface StaticMember {
}
